package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.CsvSource;
import unnamed.ExcelSource;
import unnamed.JsonSource;
import unnamed.TsvSource;
import unnamed.XmlSource;

public class ReaderFactoryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void eachKeywordPicksItsReader() throws Throwable {
		assertEquals(CsvSource.class, reader("SEP=,\nticker\tname\n\"a\":1").getClass());
		assertEquals(JsonSource.class, reader("[{\"ticker\": \"AAPL\"}]").getClass());
		assertEquals(XmlSource.class, reader("<?xml version=\"1.0\"?><a>\t</a>").getClass());
		assertEquals(ExcelSource.class, reader("PK\u0003\u0004\u0014\u0000\t").getClass());
		assertEquals(TsvSource.class, reader("ticker\tname\n").getClass());
		assertNull(reader("ticker,name\nAAPL,Apple\n"));
	}

	@Test
	public void theSampledFileIsClosed() throws Throwable {
		File file = folder.newFile();
		reader(file, "sep=,\nticker\n");
		try (Stream<Path> open = Files.list(Paths.get("/proc/self/fd"))) {
			assertFalse(open.anyMatch(fd -> {
				try {
					return Files.readSymbolicLink(fd).equals(file.toPath());
				} catch (Exception gone) {
					return false;
				}
			}));
		}
	}

	private Object reader(String content) throws Throwable {
		return reader(folder.newFile(), content);
	}

	private Object reader(File file, String content) throws Throwable {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
		return new ReaderFactory(file.getPath()).createReader();
	}
}
