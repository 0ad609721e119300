/*
 * Holder for one company-table row. DataSource fills it by column: id into rank, companyname into
 * company, ticker into symbol, percentagechange into notes, annualrevenues into price and location
 * into exchange.
 */
package unnamed;

public class StockRecord extends Entity {
    /**
     * Stays 0 when the id cell is empty.
     */
    private int rank;
    private String symbol;
    private String company;
    private String exchange;
    /**
     * Stays 0 when the annualrevenues cell is empty.
     */
    private float price;
    private String notes;

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return this.rank;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany() {
        return this.company;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchange() {
        return this.exchange;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPrice() {
        return this.price;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return this.notes;
    }

}
