/*
 * Float-typed table SQL for SchemaBase: each builder returns one CREATE TABLE statement, and its
 * text matches FloatSchema's statement for statement. createTable commits right after the parent's
 * creation. In Uploader's drop, create and insert sequence, the table is therefore committed on
 * its own, and the rows are committed later in Uploader's final commit.
 */
package unnamed;

import java.sql.Connection;

// Encapsulates the extension of schemaBase for use with FLOAT types
public class FloatSchemaExtended extends SchemaBase {

    //Methods from parent class (SchemaBase) 
    //getCreateTableSql
    //getTableName
    
    
    public void createTable(int tableIndex, Connection conn) throws Throwable {

        // Issues the CREATE for the given index and then commits, so the new table exists even if
        // the later insert fails.
        // getCreateTableSql maps the index to one of the SQL builders below.
        super.createTable(tableIndex, conn);

        conn.commit();

    }

    //The following methods return the table creation script
    
    public final String tickerTableSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        // Index 1 is the ticker table; each builder passes its own fixed index to getTableName.
        sb.append(getTableName(1));
        sb.append(" (");
        sb.append("  \"ticker\" varchar(10) not null ");
        sb.append(")");
        return sb.toString();
    }

    public final String priceTableSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(2));
        sb.append(" (");
        // Every column but the last ends with a comma inside its string, so adding a column after
        // the last one means adding a comma to the line before it.
        sb.append("  \"ticker\" varchar(10) not null,");
        sb.append("  \"datetraded\" date,");
        // DataSource fills these from Float.parseFloat, or 0 when the cell was empty.
        sb.append("  \"adjustedclose\" float, ");
        sb.append("  \"actualclose\" float, ");
        sb.append("  \"volume\" integer ");
        sb.append(")");
        return sb.toString();
    }

    public final String portfolioTableSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(3));
        sb.append(" (");
        sb.append("  \"userid\" varchar(50) not null,");
        sb.append("  \"stockticker\" varchar(10),");
        // DataSource parses shares with Integer.parseInt, so a cell like 2.5 fails during parsing,
        // before any SQL runs.
        sb.append("  \"shares\" integer ");

        sb.append(")");
        return sb.toString();
    }

    public final String companyTableSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(4));
        sb.append(" (");
        // DataSource puts id into StockRecord's rank and annualrevenues into its price field.
        sb.append("  \"id\" integer not null,");
        sb.append("  \"companyname\" varchar(255), ");
        sb.append("  \"ticker\" varchar(10), ");
        sb.append("  \"percentagechange\" varchar(255), ");
        sb.append("  \"annualrevenues\" float, ");
        sb.append("  \"location\" varchar(255)");
        sb.append(")");
        return sb.toString();
    }

    public final String userTableSql() {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ");
        sb.append(getTableName(5));
        sb.append(" (");
        // userid is varchar(10) here but varchar(50) in the portfolio table.
        sb.append("  \"userid\" varchar(10) not null, ");
        sb.append("  \"firstname\" varchar(50) not null, ");
        sb.append("  \"lastname\" varchar(50), ");
        sb.append("  \"othername\" varchar(50), ");
        // membersince and datetraded are date columns, while the entities carry them as strings
        // taken from the file.
        sb.append("  \"membersince\" date ");
        sb.append(")");
        return sb.toString();
    }

    public final String baseDataTypesSql() {
        StringBuffer sb = new StringBuffer();
        // Fixed table name, not from getTableName, with unquoted uppercase columns.
        sb.append("CREATE TABLE ").append("XQJVS_BASE_DATA_TYPES");
        sb.append(" (");
        sb.append("  DATA_ROW_ID integer not null, ");
        sb.append("  INT_TYPE integer, ");
        sb.append("  CHARS_TYPE varchar(255), ");
        sb.append("  BIG_INT_TYPE integer, ");
        sb.append("  DATE_TYPE date, ");
        sb.append("  FLOAT_TYPE float, ");
        // DECIMAL_TYPE is float here, the same as FLOAT_TYPE.
        sb.append("  DECIMAL_TYPE float, ");
        sb.append("  TEXT_TYPE varchar(255), ");
        sb.append("  BOOLEAN_TEST varchar(255) ");
        sb.append(")");
        return sb.toString();
    }

    public final String noIndexTestSql() {
        StringBuffer sb = new StringBuffer();
        // The name runs straight into the parenthesis with no space, which SQL accepts.
        sb.append("CREATE TABLE ").append("XQJVS_NO_INDEX_TEST");
        sb.append("(");
        sb.append("  INT_COL integer not null, ");
        sb.append("  CHAR_COL varchar(255), ");
        sb.append("  TEXT_COL varchar(255) ");
        sb.append(")");
        return sb.toString();
    }

}
