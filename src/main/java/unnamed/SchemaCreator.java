/*
 * Supplies CREATE TABLE text for the five indexed tables plus two more tables with fixed names,
 * and overrides createTable so that each table created through it is followed by an explicit
 * commit on the same connection. The five builders ask getTableName for indexes 1 to 5, while the
 * other two hard-code their names. Shares are stored as integer here, matching the int field in
 * UserPortfolioEntry.
 */
package unnamed;

import java.sql.Connection;

public class SchemaCreator extends SchemaBase {
  
  /**
   * Each call closes its Statement. The commit only matters when auto-commit is
   * off. If executeUpdate throws, nothing is printed or committed.
   */
  public void createTable(int table, Connection connection) throws Throwable {
    // The inherited call runs before the commit so the commit covers the DDL it just issued; a
    // connection shared with other work also has that work's pending changes committed.
    super.createTable(table, connection);
    connection.commit();
  }
  
  public final String tickerTableSql() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("CREATE TABLE ");
    buffer.append(getTableName(1));
    buffer.append(" (");
    buffer.append("  \"ticker\" varchar(10) not null ");
    buffer.append(")");
    
    return buffer.toString();
  }
  
  public final String priceTableSql() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("CREATE TABLE ");
    buffer.append(getTableName(2));
    buffer.append(" (");
    buffer.append("  \"ticker\" varchar(10) not null,");
    buffer.append("  \"datetraded\" date,");
    buffer.append("  \"adjustedclose\" float, ");
    buffer.append("  \"actualclose\" float, ");
    buffer.append("  \"volume\" integer ");
    buffer.append(")");
    
    return buffer.toString();
  }
  
  public final String portfolioTableSql() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("CREATE TABLE ");
    buffer.append(getTableName(3));
    buffer.append(" (");
    buffer.append("  \"userid\" varchar(50) not null,");
    buffer.append("  \"stockticker\" varchar(10),");
    // An integer column cannot hold the fractional holdings that the float and money schemas
    // allow.
    buffer.append("  \"shares\" integer ");
    buffer.append(")");
    
    return buffer.toString();
  }
  
  public final String companyTableSql() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("CREATE TABLE ");
    buffer.append(getTableName(4));
    buffer.append(" (");
    buffer.append("  \"id\" integer not null,");
    buffer.append("  \"companyname\" varchar(255), ");
    buffer.append("  \"ticker\" varchar(10), ");
    buffer.append("  \"percentagechange\" varchar(255), ");
    buffer.append("  \"annualrevenues\" float, ");
    buffer.append("  \"location\" varchar(255)");
    buffer.append(")");
    
    return buffer.toString();
  }
  
  public final String userTableSql() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("CREATE TABLE ");
    buffer.append(getTableName(5));
    buffer.append(" (");
    buffer.append("  \"userid\" varchar(10) not null, ");
    buffer.append("  \"firstname\" varchar(50) not null, ");
    buffer.append("  \"lastname\" varchar(50), ");
    buffer.append("  \"othername\" varchar(50), ");
    buffer.append("  \"membersince\" date ");
    buffer.append(")");
    
    return buffer.toString();
  }
  
  /**
   * Uses the literal name XQJVS_BASE_DATA_TYPES rather than getTableName, and the unquoted column
   * names are folded to the database's default case. BIG_INT_TYPE and DECIMAL_TYPE are declared
   * integer and float and BOOLEAN_TEST is varchar, so values are stored in those types whatever
   * the names suggest.
   */
  public final String baseDataTypesTableSql() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("CREATE TABLE XQJVS_BASE_DATA_TYPES");
    buffer.append(" (");
    buffer.append("  DATA_ROW_ID integer not null, ");
    buffer.append("  INT_TYPE integer, ");
    buffer.append("  CHARS_TYPE varchar(255), ");
    buffer.append("  BIG_INT_TYPE integer, ");
    buffer.append("  DATE_TYPE date, ");
    buffer.append("  FLOAT_TYPE float, ");
    buffer.append("  DECIMAL_TYPE float, ");
    buffer.append("  TEXT_TYPE varchar(255), ");
    buffer.append("  BOOLEAN_TEST varchar(255) ");
    buffer.append(")");
    
    return buffer.toString();
  }
  
  /**
   * Builds a three-column table that declares no key or index; the fixed name runs straight into
   * "(" with no space, which SQL accepts.
   */
  public final String noIndexTableSql() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("CREATE TABLE XQJVS_NO_INDEX_TEST");
    buffer.append("(");
    buffer.append("  INT_COL integer not null, ");
    buffer.append("  CHAR_COL varchar(255), ");
    buffer.append("  TEXT_COL varchar(255) ");
    buffer.append(")");
    
    return buffer.toString();
  }
}
