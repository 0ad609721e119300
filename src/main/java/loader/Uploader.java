package loader;

import java.sql.Connection;

import unnamed.DataSource;
import unnamed.SchemaBase;
import unnamed.SchemaFactory;

/**
 * Runs one table load: drop, create, then insert rows from the holder's data source, using the
 * schema chosen by the table index.
 */
public class Uploader {

	private DataSourceHolder source;
	private Connection connection;
	private int tableIndex;

	public Uploader(DataSourceHolder source, int tableIndex, Connection connection) {
		this.source = source;
		this.connection = connection;
		this.tableIndex = tableIndex;
	}

	/**
	 * Throws if no source holder was given. The schema comes from tableIndex, but the drop, create
	 * and insert steps use the data source's own table index.
	 */
	public void upload() throws Throwable {

		if (this.source == null) {
			throw new Exception("ExampleDataReader not initialized. Cannot continue.");
		}

		DataSource dataSource = source.getDataSource();

		// The constructor's tableIndex picks the schema variant, not the table to load.
		SchemaBase dataBase = SchemaFactory.getSchema(this.tableIndex);

		System.out.println("Starting upload " + dataSource.getName() + " ...");

		// drop table
		dataBase.dropTable(dataSource.getTableIndex(), connection);
		// create table
		dataBase.createTable(dataSource.getTableIndex(), connection);
		// insert data
		int rowCount = dataBase.insertData(connection, dataSource);
		//done
		System.out.println("Upload " + dataSource.getName() + " done: " + rowCount + " rows inserted.");
		System.out.println();

		// This commits the inserted rows. Schemas whose createTable commits on its own have
		// already committed by this point.
		connection.commit();
	}
}
