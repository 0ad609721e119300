package loader;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import javax.xml.xquery.XQConnection;

import net.sf.saxon.xqj.SaxonXQDataSource;
import unnamed.DataSource;

/**
 * Creates the reader for a data file and hands it the file as an XQJ sequence of one
 * xs:hexBinary item.
 */
public class DataSourceHolder {

	private DataSource dataSource;

	public DataSourceHolder(String fileName) throws Throwable {
		this.dataSource = new ReaderFactory(fileName).createReader();
		// A null reader means the format was not recognised; then no connection is opened and
		// nothing is read.
		if (this.dataSource != null) {
			XQConnection connection = new SaxonXQDataSource().getConnection();
			// The file is read a second time here, whole, after ReaderFactory has picked the
			// format. The reader gets it as a sequence of one item.
			byte[] bytes = Files.readAllBytes(Paths.get(fileName));
			this.dataSource.setSequence(connection.createSequence(Collections.singletonList(bytes).iterator()));
		}
	}

	/**
	 * Null when the file's format was not recognised.
	 */
	public DataSource getDataSource() {
		return this.dataSource;
	}
}
