/*
 * Float-typed table SQL: the same five tables as DecimalSchema, with float prices and revenues and
 * integer shares, plus two fixed-name tables with unquoted uppercase columns. createTable does the
 * parent's creation for an index and then commits on the given connection. In Uploader's drop,
 * create and insert sequence, the new table is therefore committed before any rows go in, and
 * Uploader commits again after the insert.
 */
package unnamed;

import java.sql.Connection;

public class FloatSchema extends SchemaBase{

    //Methods from parent class (SchemaBase) 
    //getCreateTableSql
    //getTableName
    
    
    public void createTable(int tableIndex, Connection conn) throws Throwable{
        
        // If the parent's creation throws, the commit below is skipped.
        super.createTable(tableIndex, conn);
          
        conn.commit();
        
    }

   
    
    public final String tickerTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(1));
        sb.append(" (");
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
          // float is approximate, so a close such as 0.1 can read back slightly off, unlike
          // decimal(10,2).
          sb.append("  \"adjustedclose\" float, "); 
          sb.append("  \"actualclose\" float, "); 
          sb.append("  \"volume\" integer ");
        sb.append(")");
        return sb.toString();
    }
    
    public final String portfolioTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(3));
        sb.append(" (");
          sb.append("  \"userid\" varchar(50) not null,");
          sb.append("  \"stockticker\" varchar(10),");
          // Integer shares fits DataSource, which parses shares with Integer.parseInt.
          sb.append("  \"shares\" integer ");
       
        sb.append(")");
        return sb.toString();
    }

    public final String companyTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(4));
        sb.append(" (");
          sb.append("  \"id\" integer not null,");
          sb.append("  \"companyname\" varchar(255), ");
          sb.append("  \"ticker\" varchar(10), ");
          sb.append("  \"percentagechange\" varchar(255), ");
          sb.append("  \"annualrevenues\" float, ");
          sb.append("  \"location\" varchar(255)");
        sb.append(")");
        return sb.toString();
    }
    
    public final String userTableSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(5));
        sb.append(" (");
          sb.append("  \"userid\" varchar(10) not null, ");
          sb.append("  \"firstname\" varchar(50) not null, ");
          sb.append("  \"lastname\" varchar(50), ");
          sb.append("  \"othername\" varchar(50), ");
          sb.append("  \"membersince\" date ");
        sb.append(")");
        return sb.toString();
    }
    
    public final String baseDataTypesSql(){
        StringBuffer sb = new StringBuffer();
        // The name and columns are unquoted, so the database applies its usual case folding to
        // them, unlike the quoted lowercase names above.
        sb.append("CREATE TABLE ").append("XQJVS_BASE_DATA_TYPES");
        sb.append(" (");
          sb.append("  DATA_ROW_ID integer not null, ");
          sb.append("  INT_TYPE integer, ");
          sb.append("  CHARS_TYPE varchar(255), ");
          sb.append("  BIG_INT_TYPE integer, ");
          sb.append("  DATE_TYPE date, ");
          sb.append("  FLOAT_TYPE float, ");
          // DECIMAL_TYPE is declared float in this schema.
          sb.append("  DECIMAL_TYPE float, ");
          sb.append("  TEXT_TYPE varchar(255), ");
          sb.append("  BOOLEAN_TEST varchar(255) ");
        sb.append(")");
        return sb.toString();
    }
    
    public final String noIndexTestSql(){
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ").append("XQJVS_NO_INDEX_TEST");
        sb.append("(");
          // No key or index is declared; INT_COL is only not null.
          sb.append("  INT_COL integer not null, ");
          sb.append("  CHAR_COL varchar(255), ");
          sb.append("  TEXT_COL varchar(255) ");
        sb.append(")");
        return sb.toString();
    }
    
}
