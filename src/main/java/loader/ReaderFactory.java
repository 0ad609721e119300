package loader;

import java.io.FileReader;

import unnamed.CsvSource;
import unnamed.DataSource;
import unnamed.ExcelSource;
import unnamed.FormatKeywords;
import unnamed.JsonSource;
import unnamed.TsvSource;
import unnamed.XmlSource;

public class ReaderFactory{

	private String fileName;

	public ReaderFactory(String fileName){
		this.fileName = fileName;
	}

	/**
	 * Returns null when none of the format keywords appears in the sample, so callers must handle
	 * a null source.
	 */
	public DataSource createReader() throws Throwable{
	 	
	 	DataSource source = null;

		//helps us to determine the type of reader required
		try	(FileReader rd = new FileReader(this.fileName)) {
			
			/* parsing the file type involves reading the first 128 characters of the
			 * source file. This depends on the keywords used in the various 
			 * formats of data file.
			 */

			char[] s = new char[128];
			// read may fill fewer than 128 chars. The unfilled slots stay '\0' and cannot match
			// any keyword.
			rd.read(s, 0, 128);
			String sample = new String(s);
			sample = sample.toLowerCase();

		    // The first match wins, so a sample holding several keywords resolves in this order:
		    // CSV, JSON, XML, Excel, TSV.
		    if(sample.indexOf(FormatKeywords.CSV.toLowerCase()) > -1){
		    	source = new CsvSource();
		    }
		    else if(sample.indexOf(FormatKeywords.JSON.toLowerCase()) > -1){
		    	source = new JsonSource();
		    }
		    else if(sample.indexOf(FormatKeywords.XML.toLowerCase()) > -1){
		    	source = new XmlSource();
		    }
		    else if(sample.indexOf(FormatKeywords.EXCEL.toLowerCase()) > -1){
		    	source = new ExcelSource();
		    }
		    else if(sample.indexOf(FormatKeywords.TSV.toLowerCase()) > -1){
		    	source = new TsvSource();
		    }

		}
		catch(Throwable t){
			// Logs and then rethrows, so the caller still sees the original failure.
			t.printStackTrace();
			throw t;
		}
	
		return source;
	}
}
