/*
 * Produces the same five CREATE TABLE statements as FloatSchema2, keyed by getTableName indexes 1
 * to 5, but declares prices, share counts and revenues as money and dates as DateTime. Those are
 * not standard SQL types, so this text only runs on databases that define them.
 */
package unnamed;

public class MoneySchema extends SchemaBase {
  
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
    // With DateTime, stored trade dates may carry a time of day, which the date columns in the
    // other schemas do not.
    buffer.append("  \"datetraded\" DateTime,");
    buffer.append("  \"adjustedclose\" money,");
    buffer.append("  \"actualclose\" money,");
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
    // Share counts are held as a fixed-point currency value rather than a float.
    buffer.append("  \"shares\" money ");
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
    // percentagechange stays varchar(255) even in this schema, so annualrevenues is the only
    // column in this table that takes the money type.
    buffer.append("  \"annualrevenues\" money, ");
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
    buffer.append("  \"membersince\" DateTime ");
    buffer.append(")");
    
    return buffer.toString();
  }
}
