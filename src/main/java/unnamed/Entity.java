package unnamed;

/**
 * The type of the records a data source yields: Ticker, StockRecord, DailyPriceRecord,
 * UserPortfolioEntry and UserRecord, one for each table.
 */
public abstract class Entity {
}
