package loader;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Loads one data file into its table: java -jar backend.jar <data file> <schema number 1-4>
 * <JDBC URL> [<user> <password>]
 */
public class Main {

	public static void main(String[] args) throws Throwable {
		// User and password are optional, so three arguments are the least that can work. Exit
		// code 2 means a usage error and 1 an unrecognised file.
		if (args.length < 3) {
			System.err.println("Usage: java -jar backend.jar <data file> <schema number 1-4> <JDBC URL> [<user> <password>]");
			System.exit(2);
		}

		Connection connection = DriverManager.getConnection(args[2], args.length > 3 ? args[3] : null, args.length > 4 ? args[4] : null);
		// Uploader and the schemas commit themselves.
		connection.setAutoCommit(false);

		DataSourceHolder holder = new DataSourceHolder(args[0]);
		if (holder.getDataSource() == null) {
			System.err.println("The format of " + args[0] + " was not recognised.");
			connection.close();
			System.exit(1);
		}

		// A schema number that is not numeric throws NumberFormatException here. A number outside
		// 1 to 4 is refused by SchemaFactory instead.
		new Uploader(holder, Integer.parseInt(args[1]), connection).upload();
		connection.close();
	}
}
