package unnamed;

/**
 * Reads a UTF-8 file of tab-separated values: a header line, then one row a line.
 */
public class TsvSource extends CsvSource {
  
  public TsvSource() {
    super("\t", 0);
  }
}
