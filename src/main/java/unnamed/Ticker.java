package unnamed;

/**
 * Wraps one symbol that maps to a row of table 1, whose ticker column is varchar(10). Length is
 * not checked here.
 */
public class Ticker extends Entity {
  
  private String symbol;
  
// ~ Constructors =============================================================
  
  public Ticker(String symbol) {
    this.symbol = symbol;
  }
  
// ~ Getters And Setters ======================================================
  
  /**
   * @return the symbol
   */
  public String getSymbol() {
    return symbol;
  }
  
  /**
   * @param symbol
   *          the symbol to set
   */
  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }
  
}
