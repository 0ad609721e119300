/*
 * Drives Uploader and DataSourceHolder against in-memory H2 databases for each input format,
 * reading rows back as '|'-joined text through query. Other tests build every schema's tables,
 * watch createTable's statements through a proxy, and check what is refused.
 */
package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.FloatSchema;
import unnamed.FloatSchemaExtended;
import unnamed.SchemaBase;
import unnamed.SchemaFactory;

public class UploaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Connection connection;

	@Before
	public void open() throws Exception {
		// An unnamed in-memory H2 URL gives each connection its own private database, so every
		// test starts with no tables.
		connection = DriverManager.getConnection("jdbc:h2:mem:");
		connection.setAutoCommit(false);
	}

	@After
	public void close() throws Exception {
		connection.close();
	}

	@Test
	public void csvFileReplacesTheUsersTable() throws Throwable {
		// CRLF endings and a trailing blank line exercise CsvSource's \r?\n split and its skipping
		// of empty lines; the empty OtherName is expected back as SQL null.
		String file = write("users.csv", "sep=,\r\nUserId,FirstName,LastName,OtherName,MemberSince\r\n"
				+ "u1,Ada,Lovelace,,2020-01-15\r\nu2,Alan,Turing,Mathison,2021-06-23\r\n\r\n");
		// Uploading the same file twice still expects two rows, so the second upload must replace
		// the table, not append to it.
		upload(file);
		upload(file);
		assertEquals("[u1|Ada|Lovelace|null|2020-01-15, u2|Alan|Turing|Mathison|2021-06-23]",
				query("SELECT * FROM \"users\" ORDER BY \"userid\""));
	}

	@Test
	public void tsvFileFillsTheHoldingsTable() throws Throwable {
		// The header lists shares first, out of the table's column order, and u2's blank shares
		// value is expected to read back as 0.
		upload(write("holdings.tsv", "shares\tuserid\tstockticker\n10\tu1\tAAPL\n\tu2\tMSFT\n"));
		assertEquals("[u1|AAPL|10, u2|MSFT|0]", query("SELECT * FROM \"holdings\" ORDER BY \"userid\""));
	}

	@Test
	public void jsonFileFillsTheCompaniesTable() throws Throwable {
		// The first id is a JSON number and the second a string; JsonSource reads both with
		// optString, and they are expected back as 1 and 2.
		upload(write("companies.json", "[{\"id\": 1, \"companyname\": \"Apple\", \"ticker\": \"AAPL\","
				+ " \"percentagechange\": \"+1.5%\", \"annualrevenues\": 383.25, \"location\": \"Cupertino\"},"
				+ " {\"id\": \"2\", \"companyname\": \"Microsoft\", \"ticker\": \"MSFT\","
				+ " \"percentagechange\": \"-0.5%\", \"annualrevenues\": 211.5, \"location\": \"Redmond\"}]"));
		assertEquals("[1|Apple|AAPL|+1.5%|383.25|Cupertino, 2|Microsoft|MSFT|-0.5%|211.5|Redmond]",
				query("SELECT * FROM \"companies\" ORDER BY \"id\""));
	}

	@Test
	public void xmlFileFillsTheTickerTable() throws Throwable {
		// The indentation between elements forms text nodes, which XmlSource's children helper
		// passes over since it keeps Element nodes only.
		upload(write("ticker.xml", "<?xml version=\"1.0\"?>\n<tickers>\n <row><ticker>AAPL</ticker></row>\n"
				+ " <row><ticker>MSFT</ticker></row>\n</tickers>\n"));
		assertEquals("[AAPL, MSFT]", query("SELECT * FROM \"ticker\" ORDER BY \"ticker\""));
	}

	@Test
	public void excelFileFillsTheDailyPricesTable() throws Throwable {
		File file = folder.newFile("prices.xlsx");
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			XSSFCellStyle dateStyle = workbook.createCellStyle();
			// The cell shows dd/mm/yyyy, but ExcelSource writes any date-formatted numeric cell as
			// yyyy-mm-dd, so 1 March 2024 is expected as 2024-03-01.
			dateStyle.setDataFormat(workbook.createDataFormat().getFormat("dd/mm/yyyy"));
			Sheet sheet = workbook.createSheet();
			Row header = sheet.createRow(0);
			String[] names = { "ticker", "datetraded", "adjustedclose", "actualclose", "volume" };
			for (int i = 0; i < names.length; i++) {
				header.createCell(i).setCellValue(names[i]);
			}
			for (int r = 1; r <= 2; r++) {
				Row row = sheet.createRow(r);
				row.createCell(0).setCellValue(r == 1 ? "AAPL" : "MSFT");
				row.createCell(1).setCellValue(LocalDate.of(2024, 3, r));
				row.getCell(1).setCellStyle(dateStyle);
				// Row r holds r times each base value: for r = 2 that is 20.5, 21.0 and 2000, as
				// in the expected second row.
				row.createCell(2).setCellValue(10.25 * r);
				row.createCell(3).setCellValue(10.5 * r);
				row.createCell(4).setCellValue(1000 * r);
			}
			workbook.write(out);
		}
		upload(file.getPath());
		assertEquals("[AAPL|2024-03-01|10.25|10.5|1000, MSFT|2024-03-02|20.5|21.0|2000]",
				query("SELECT * FROM \"dailyprices\" ORDER BY \"ticker\""));
	}

	@Test
	public void everySchemaNumberCreatesAllFiveTables() throws Throwable {
		for (int number = 1; number <= 4; number++) {
			// Schema 4 declares money and DateTime columns, so its database runs in H2's
			// MSSQLServer mode; each schema gets a fresh database.
			try (Connection db = DriverManager.getConnection(number == 4 ? "jdbc:h2:mem:;MODE=MSSQLServer" : "jdbc:h2:mem:")) {
				SchemaBase schema = SchemaFactory.getSchema(number);
				for (int table = 1; table <= 5; table++) {
					schema.dropTable(table, db);
					schema.createTable(table, db);
					try (ResultSet rs = db.createStatement().executeQuery("SELECT COUNT(*) FROM " + schema.getTableName(table))) {
						assertTrue(rs.next());
					}
				}
			}
		}
	}

	@Test
	public void createTableClosesItsStatement() throws Throwable {
		List<Statement> statements = new ArrayList<Statement>();
		Connection watched = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Connection.class }, (proxy, method, args) -> {
					// Every call goes to the real connection; any Statement it returns is recorded
					// so its closed state can be checked afterwards.
					Object result = method.invoke(connection, args);
					if (result instanceof Statement) {
						statements.add((Statement) result);
					}
					return result;
				});
		for (SchemaBase schema : new SchemaBase[] { SchemaFactory.getSchema(1), new FloatSchema(), new FloatSchemaExtended() }) {
			// Dropping through the unwatched connection keeps dropTable's statement out of the
			// list, so three schemas with one createTable each make the expected count of 3.
			schema.dropTable(1, connection);
			schema.createTable(1, watched);
		}
		assertEquals(3, statements.size());
		for (Statement statement : statements) {
			assertTrue(statement.isClosed());
		}
	}

	@Test
	public void headerOfNoTableIsRefused() throws Throwable {
		try {
			// The header [ticker, price] matches no table's column list, so the constructor is
			// expected to throw with that header in its message.
			new DataSourceHolder(write("bad.csv", "sep=,\nticker,price\nAAPL,1\n"));
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("[ticker, price]"));
		}
	}

	@Test
	public void unknownSchemaNumberIsRefused() throws Throwable {
		try {
			// The test expects an IllegalArgumentException naming 5, as SchemaFactory throws for
			// numbers outside 1 to 4.
			new Uploader(new DataSourceHolder(write("t.csv", "sep=,\nticker\nAAPL\n")), 5, connection).upload();
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("5"));
		}
	}

	@Test(expected = Exception.class)
	public void uploaderWithoutHolderIsRefused() throws Throwable {
		new Uploader(null, 1, connection).upload();
	}

	private String write(String name, String content) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	private void upload(String file) throws Throwable {
		new Uploader(new DataSourceHolder(file), 1, connection).upload();
	}

	/** The rows of a query, each as its values joined by '|'. */
	static String query(Connection connection, String sql) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Statement stmt = connection.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					// Appending a null string writes "null", which is how the empty OtherName
					// appears in the users assertion.
					row.append(i > 1 ? "|" : "").append(rs.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows.toString();
	}

	private String query(String sql) throws Exception {
		return query(connection, sql);
	}
}
