package unnamed;

/**
 * Keywords that ReaderFactory looks for, lower-cased, in the first 128 characters of a data file.
 */
public class FormatKeywords {
  
  /** The separator line that Excel writes and reads at the top of a CSV file. */
  public static final String CSV = "sep=,";
  
  /** A quoted key and its colon. */
  public static final String JSON = "\":";
  
  /** The XML declaration. */
  public static final String XML = "<?xml";
  
  /** The ZIP signature that every .xlsx file starts with. */
  public static final String EXCEL = "PK\u0003\u0004";
  
  public static final String TSV = "\t";
}
