/*
 * Builds the CREATE TABLE statements for five tables, asking getTableName for the name with
 * indexes 1 through 5, and stores prices, share counts and revenues as float and dates as date.
 * Each method only returns the SQL text; running it is left to the caller.
 */
package unnamed;

public class FloatSchema2 extends SchemaBase {
  
  /**
   * Writing the looked-up name as N, this returns: CREATE TABLE N (  "ticker" varchar(10) not null
   * ). The double-quoted column names keep their lowercase spelling and become case-sensitive in
   * standard SQL, so later queries must quote them the same way.
   */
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
  
  /**
   * Unlike the other builders this method is not final, so a subclass may replace the portfolio
   * layout; shares is a float column here.
   */
  public String portfolioTableSql() {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("CREATE TABLE ");
    buffer.append(getTableName(3));
    buffer.append(" (");
    buffer.append("  \"userid\" varchar(50) not null,");
    buffer.append("  \"stockticker\" varchar(10),");
    buffer.append("  \"shares\" float ");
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
    buffer.append("  \"userid\" varchar(10)not null, ");
    buffer.append("  \"firstname\" varchar(50) not null, ");
    buffer.append("  \"lastname\" varchar(50), ");
    buffer.append("  \"othername\" varchar(50), ");
    buffer.append("  \"membersince\" date ");
    buffer.append(")");
    
    return buffer.toString();
  }
}
