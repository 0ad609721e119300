/*
 * Holds one loaded file as entities of a single table. Subclasses call the protected steps in
 * order: read to keep the sequence, setHeader to pick the table from the column names, then addRow
 * once per row. Each row is turned into that table's entity type. Callers then walk the records
 * with hasNext and getRecord. setHeader must succeed before getName, getColumns or addRow: until
 * then tableIndex is 0, so getName would read TABLES[-1], and header is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xquery.XQException;
import javax.xml.xquery.XQSequence;

public abstract class DataSource implements DataReadable{

	public abstract void setSequence(XQSequence seq) throws Throwable;

	private XQSequence sequence;
	private int tableIndex;
	private List<String> header;
	private final List<Entity> records = new ArrayList<Entity>();
	/**
	 * Cursor into records. getRecord advances it and nothing resets it, so the records can be
	 * walked once.
	 */
	private int next;

	public XQSequence getSequence(){
		return sequence;
	}

	public boolean hasNext(){
		return next < records.size();
	}

	public Entity getRecord(){
		// Past the end, List.get throws IndexOutOfBoundsException, so check hasNext first.
		return records.get(next++);
	}

	public int getCount(){
		return records.size();
	}

	public String getName(){
		// Table indexes are 1-based, so index 2 reads TABLES[1].
		return SchemaBase.TABLES[tableIndex - 1];
	}

	public int getTableIndex(){
		return tableIndex;
	}

	public Enumeration getColumns(){
		return Collections.enumeration(Arrays.asList(SchemaBase.COLUMNS[tableIndex - 1]));
	}

	/**
	 * Keeps the sequence and returns the bytes of its one item, the whole file.
	 */
	protected byte[] read(XQSequence seq) throws XQException{
		sequence = seq;
		seq.next();
		return (byte[]) seq.getObject();
	}

	/**
	 * Picks the table whose columns are exactly the header's names, in any order, case ignored.
	 */
	protected void setHeader(List<String> names) throws Exception{
		header = new ArrayList<String>();
		for(String name : names){
			// Names are trimmed and lowercased, so " Ticker " matches the column "ticker".
			header.add(name.trim().toLowerCase());
		}
		List<String> sorted = new ArrayList<String>(header);
		Collections.sort(sorted);
		for(int table = 1; table <= SchemaBase.COLUMNS.length; table++){
			List<String> columns = new ArrayList<String>(Arrays.asList(SchemaBase.COLUMNS[table - 1]));
			Collections.sort(columns);
			// Sorting ignores order but keeps duplicates, so a header that names a column twice
			// matches no table; the first table that matches wins.
			if(columns.equals(sorted)){
				tableIndex = table;
				return;
			}
		}
		// By this point header has already been replaced, while tableIndex keeps its earlier
		// value.
		throw new Exception("No table has the columns of the header " + names);
	}

	/**
	 * Adds one row, its values in the header's order, as the table's entity. An empty value leaves
	 * its field unset.
	 */
	protected void addRow(List<String> values){
		Map<String, String> row = new HashMap<String, String>();
		// Values pair with names by position and the loop stops at the shorter list: with three
		// names and two values the third field stays unset, and extra values are ignored.
		for(int i = 0; i < header.size() && i < values.size(); i++){
			if(!values.get(i).isEmpty()){
				row.put(header.get(i), values.get(i));
			}
		}
		records.add(toEntity(row));
	}

	private Entity toEntity(Map<String, String> row){
		// Any index outside 1 to 4 builds a user record.
		switch(tableIndex){
		case 1:
			return new Ticker(row.get("ticker"));
		case 2:
			DailyPriceRecord price = new DailyPriceRecord();
			price.setTicker(row.get("ticker"));
			price.setTradeDate(row.get("datetraded"));
			price.setAdjustedClose(decimal(row.get("adjustedclose")));
			price.setActualClose(decimal(row.get("actualclose")));
			price.setVolume(number(row.get("volume")));
			return price;
		case 3:
			UserPortfolioEntry holding = new UserPortfolioEntry();
			holding.setUserId(row.get("userid"));
			holding.setStockTicker(row.get("stockticker"));
			holding.setShares(number(row.get("shares")));
			return holding;
		case 4:
			// Company columns go into differently named fields: id to rank, ticker to symbol,
			// percentagechange to notes, annualrevenues to price, location to exchange.
			StockRecord company = new StockRecord();
			company.setRank(number(row.get("id")));
			company.setCompany(row.get("companyname"));
			company.setSymbol(row.get("ticker"));
			company.setNotes(row.get("percentagechange"));
			company.setPrice(decimal(row.get("annualrevenues")));
			company.setExchange(row.get("location"));
			return company;
		default:
			UserRecord user = new UserRecord();
			user.setUserId(row.get("userid"));
			user.setFirstName(row.get("firstname"));
			user.setLastName(row.get("lastname"));
			user.setOtherName(row.get("othername"));
			user.setMemberSince(row.get("membersince"));
			return user;
		}
	}

	/**
	 * A missing value, including an empty cell that addRow skipped, gives 0; anything else is
	 * trimmed and parsed, and text that isn't a number throws NumberFormatException.
	 */
	private static int number(String value){
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	/**
	 * Same rule as number, parsed as a float.
	 */
	private static float decimal(String value){
		return value == null ? 0 : Float.parseFloat(value.trim());
	}

}
