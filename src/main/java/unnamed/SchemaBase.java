package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * The five numbered tables, their columns, and the drop, create and insert steps that every
 * schema variant shares. The variants supply the CREATE TABLE builders.
 */
public abstract class SchemaBase {
  
  /** Table names, numbered 1 to 5 in this order. */
  static final String[] TABLES = { "ticker", "dailyprices", "holdings", "companies", "users" };
  
  /** The columns of each table, in the table's order. */
  static final String[][] COLUMNS = {
      { "ticker" },
      { "ticker", "datetraded", "adjustedclose", "actualclose", "volume" },
      { "userid", "stockticker", "shares" },
      { "id", "companyname", "ticker", "percentagechange", "annualrevenues", "location" },
      { "userid", "firstname", "lastname", "othername", "membersince" } };
  
  public abstract String tickerTableSql();
  
  public abstract String priceTableSql();
  
  public abstract String portfolioTableSql();
  
  public abstract String companyTableSql();
  
  public abstract String userTableSql();
  
  public String getTableName(int table) {
    // Valid table numbers are 1 to 5. The name is quoted, so its case is kept as written.
    return "\"" + TABLES[table - 1] + "\"";
  }
  
  public String getCreateTableSql(int table) {
    switch (table) {
      case 1:
        return tickerTableSql();
      case 2:
        return priceTableSql();
      case 3:
        return portfolioTableSql();
      case 4:
        return companyTableSql();
      case 5:
        return userTableSql();
      default:
        throw new IllegalArgumentException("No table numbered " + table);
    }
  }
  
  public void dropTable(int table, Connection connection) throws Throwable {
    try (Statement stmt = connection.createStatement()) {
      // IF EXISTS lets the first load into an empty database succeed.
      stmt.executeUpdate("DROP TABLE IF EXISTS " + getTableName(table));
    }
  }
  
  /**
   * Does not commit; the caller does.
   */
  public void createTable(int table, Connection connection) throws Throwable {
    try (Statement stmt = connection.createStatement()) {
      stmt.executeUpdate(getCreateTableSql(table));
    }
    System.out.println("Created table named " + getTableName(table) + "..................");
  }
  
  /**
   * Inserts every record of the source into its table and returns how many rows were inserted.
   */
  public int insertData(Connection connection, DataSource source) throws Throwable {
    StringBuffer columns = new StringBuffer();
    StringBuffer marks = new StringBuffer();
    // values() returns fields in the table's column order. getColumns must therefore name the same
    // columns in that order, or values land in the wrong columns.
    for (Enumeration names = source.getColumns(); names.hasMoreElements();) {
      columns.append(columns.length() == 0 ? "\"" : ", \"").append(names.nextElement()).append("\"");
      marks.append(marks.length() == 0 ? "?" : ", ?");
    }
    String sql = "INSERT INTO " + getTableName(source.getTableIndex()) + " (" + columns + ") VALUES (" + marks + ")";
    
    int rows = 0;
    // One executeUpdate runs per record, and nothing is committed here. The total counts the rows
    // the driver reports.
    try (PreparedStatement stmt = connection.prepareStatement(sql)) {
      while (source.hasNext()) {
        Object[] values = values(source.getRecord());
        for (int i = 0; i < values.length; i++) {
          stmt.setObject(i + 1, values[i]);
        }
        rows += stmt.executeUpdate();
      }
    }
    return rows;
  }
  
  /**
   * The record's fields in the column order of its table.
   */
  private static Object[] values(Entity record) {
    // Any record that is not one of the first four types is cast to UserRecord. Any other Entity
    // subtype throws ClassCastException.
    if (record instanceof Ticker ticker) {
      return new Object[] { ticker.getSymbol() };
    }
    if (record instanceof DailyPriceRecord price) {
      return new Object[] { price.getTicker(), date(price.getTradeDate()), price.getAdjustedClose(), price.getActualClose(), price.getVolume() };
    }
    if (record instanceof UserPortfolioEntry holding) {
      return new Object[] { holding.getUserId(), holding.getStockTicker(), holding.getShares() };
    }
    // Fields fill the companies columns by position: getNotes goes into percentagechange, getPrice
    // into annualrevenues and getExchange into location.
    if (record instanceof StockRecord company) {
      return new Object[] { company.getRank(), company.getCompany(), company.getSymbol(), company.getNotes(), company.getPrice(), company.getExchange() };
    }
    UserRecord user = (UserRecord) record;
    return new Object[] { user.getUserId(), user.getFirstName(), user.getLastName(), user.getOtherName(), date(user.getMemberSince()) };
  }
  
  /** A yyyy-mm-dd string as a date; null stays null. */
  private static java.sql.Date date(String value) {
    // valueOf also accepts one-digit months and days. Any other text throws
    // IllegalArgumentException.
    return value == null ? null : java.sql.Date.valueOf(value.trim());
  }
}
