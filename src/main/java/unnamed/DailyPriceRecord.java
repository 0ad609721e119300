/*
 * Holds one day's trading figures for a ticker as a mutable bean, with a plain getter and setter
 * per field and no validation, so any value, null included, is stored as given.
 */
package unnamed;

public class DailyPriceRecord extends Entity {
  
  private String ticker;
  /**
   * Kept as a String although every price table declares datetraded as a date or DateTime column,
   * so converting between the two happens outside this class.
   */
  private String tradeDate;
  private float adjustedClose;
  private float actualClose;
  private int volume;
  
// ~ Getters and Setters ======================================================
  
  public void setTicker(String ticker) {
    this.ticker = ticker;
  }
  
  public String getTicker() {
    return ticker;
  }
  
  public void setTradeDate(String tradeDate) {
    this.tradeDate = tradeDate;
  }
  
  public String getTradeDate() {
    return tradeDate;
  }
  
  public void setAdjustedClose(float adjustedClose) {
    this.adjustedClose = adjustedClose;
  }
  
  public float getAdjustedClose() {
    return adjustedClose;
  }
  
  public void setActualClose(float actualClose) {
    this.actualClose = actualClose;
  }
  
  public float getActualClose() {
    return actualClose;
  }
  
  public void setVolume(int volume) {
    this.volume = volume;
  }
  
  public int getVolume() {
    return volume;
  }
}
