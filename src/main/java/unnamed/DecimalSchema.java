/*
 * Builds CREATE TABLE statements for the five tables, one method per table index from 1 to 5. Each
 * names its table through getTableName and gives each column the quoted lowercase name that
 * DataSource.toEntity reads. Prices, revenues and shares use decimal(10,2).
 */
package unnamed;

public class DecimalSchema extends SchemaBase{

    //Methods from parent class (SchemaBase) 
    //getCreateTableSql
    //getTableName
    
    //The following methods return the table creation script
    
    public final String tickerTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(1));
        sb.append(" (");
          // Quoted identifiers keep this exact lowercase spelling in standard SQL, so other
          // statements must quote them the same way to refer to them.
          sb.append("  \"ticker\" varchar(10) not null ");
        sb.append(")");
        return sb.toString();
    }

    public final String priceTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(2));
        sb.append(" (");
          sb.append("  \"ticker\" varchar(10) not null,");
          sb.append("  \"datetraded\" date,");
          // decimal(10,2) keeps two fractional digits and at most eight integer digits, for
          // example 12345678.99.
          sb.append("  \"adjustedclose\" decimal(10,2), "); 
          sb.append("  \"actualclose\" decimal(10,2), "); 
          sb.append("  \"volume\" integer ");
        sb.append(")");
        return sb.toString();
    }
    
    public final String portfolioTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(3));
        sb.append(" (");
          // userid is varchar(50) here but varchar(10) in the user table.
          sb.append("  \"userid\" varchar(50) not null,");
          sb.append("  \"stockticker\" varchar(10),");
          // shares is decimal(10,2) here, while the float schemas declare it integer.
          sb.append("  \"shares\"  decimal(10,2) ");
       
        sb.append(")");
        return sb.toString();
    }

    public final String companyTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(4));
        sb.append(" (");
          // id is the only not-null column of the company table.
          sb.append("  \"id\" integer not null,");
          sb.append("  \"companyname\" varchar(255), ");
          sb.append("  \"ticker\" varchar(10), ");
          sb.append("  \"percentagechange\" varchar(255), ");
          sb.append("  \"annualrevenues\" decimal(10,2), ");
          sb.append("  \"location\" varchar(255)");
        sb.append(")");
        return sb.toString();
    }
    
    public final String userTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(5));
        sb.append(" (");
          sb.append("  \"userid\" varchar(10)not null, ");
          sb.append("  \"firstname\" varchar(50) not null, ");
          sb.append("  \"lastname\" varchar(50), ");
          sb.append("  \"othername\" varchar(50), ");
          sb.append("  \"membersince\" date ");
        sb.append(")");
        return sb.toString();
    }
 
}
