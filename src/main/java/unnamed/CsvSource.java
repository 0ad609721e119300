package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.xquery.XQSequence;

/**
 * Reads a UTF-8 CSV file as Excel writes it: a "sep=," line, a header line, then one row a line.
 * Values are split on the separator alone; quoting is not read.
 */
public class CsvSource extends DataSource {
  
  private final String separator;
  private final int skippedLines;
  
  public CsvSource() {
    this(",", 1);
  }
  
  protected CsvSource(String separator, int skippedLines) {
    this.separator = separator;
    this.skippedLines = skippedLines;
  }
  
  public void setSequence(XQSequence seq) throws Throwable {
    String[] lines = new String(read(seq), StandardCharsets.UTF_8).split("\r?\n");
    // Limit -1 keeps trailing empty fields, so "u1,Ada,Lovelace,,2020-01-15" yields five values.
    // The separator is a regex, and the file must have at least skippedLines + 1 lines.
    setHeader(Arrays.asList(lines[skippedLines].split(separator, -1)));
    for (int i = skippedLines + 1; i < lines.length; i++) {
      // Blank lines are skipped. String.split has already dropped any trailing empty lines.
      if (!lines[i].isEmpty()) {
        addRow(Arrays.asList(lines[i].split(separator, -1)));
      }
    }
  }
}
