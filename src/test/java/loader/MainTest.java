/*
 * Runs Main on a two-ticker CSV file with schema 1, then reopens the database and reads the ticker
 * table back.
 */
package loader;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainLoadsACsvFile() throws Throwable {
		File file = folder.newFile("tickers.csv");
		Files.write(file.toPath(), "sep=,\nticker\nAAPL\nMSFT\n".getBytes());
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after Main closes its
		// connection, so it can be reopened here.
		String url = "jdbc:h2:mem:main;DB_CLOSE_DELAY=-1";
		Main.main(new String[] { file.getPath(), "1", url });
		try (Connection connection = DriverManager.getConnection(url)) {
			assertEquals("[AAPL, MSFT]", UploaderTest.query(connection, "SELECT * FROM \"ticker\" ORDER BY \"ticker\""));
		}
	}
}
