package loader;

import java.sql.Connection;

import unnamed.DataSource;
import unnamed.SchemaBase;
import unnamed.SchemaFactory;

/**
 * Runs one table load: drop, create, then insert rows from the holder's data source, using the
 * schema chosen by the schema number.
 */
public class Uploader {

	private DataSourceHolder source;
	private Connection connection;
	private int schemaNumber;

	public Uploader(DataSourceHolder source, int schemaNumber, Connection connection) {
		this.source = source;
		this.connection = connection;
		this.schemaNumber = schemaNumber;
	}

	/**
	 * Throws if no source holder was given. The schema comes from schemaNumber, but the drop, create
	 * and insert steps use the data source's own table index.
	 */
	public void upload() throws Throwable {

		if (this.source == null) {
			throw new Exception("ExampleDataReader not initialized. Cannot continue.");
		}

		DataSource dataSource = source.getDataSource();

		SchemaBase schema = SchemaFactory.getSchema(this.schemaNumber);

		System.out.println("Starting upload " + dataSource.getName() + " ...");

		// drop table
		schema.dropTable(dataSource.getTableIndex(), connection);
		// create table
		schema.createTable(dataSource.getTableIndex(), connection);
		// insert data
		int rowCount = schema.insertData(connection, dataSource);
		//done
		System.out.println("Upload " + dataSource.getName() + " done: " + rowCount + " rows inserted.");
		System.out.println();

		// This commits the inserted rows. Schemas whose createTable commits on its own have
		// already committed by this point.
		connection.commit();
	}
}
