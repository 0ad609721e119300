/*
 * Mutable bean pairing a user id and stock ticker with a share count, each set and read through
 * plain accessors without checks.
 */
package unnamed;

public class UserPortfolioEntry extends Entity {
  
  private String userId;
  private String stockTicker;
  /**
   * An int holds whole shares only, unlike the float and money share columns in the other schemas.
   */
  private int shares;
  
// ~ Methods ==================================================================
  
  public void setUserId(String userId) {
    this.userId = userId;
  }
  
  public String getUserId() {
    return userId;
  }
  
  public void setStockTicker(String stockTicker) {
    this.stockTicker = stockTicker;
  }
  
  public String getStockTicker() {
    return stockTicker;
  }
  
  public void setShares(int shares) {
    this.shares = shares;
  }
  
  public int getShares() {
    return shares;
  }
}
