package unnamed;

/**
 * The type of the records a data source yields: Ticker, StockRecord, StockRecord2,
 * UserPortfolioEntry and UserRecord, one for each table.
 */
public abstract class Entity {
}
