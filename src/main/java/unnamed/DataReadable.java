/*
 * Read contract that DataSource implements as a one-way cursor over its loaded records.
 */
package unnamed;

public interface DataReadable{

	public boolean hasNext();

	public Entity getRecord();

	public int getCount();

}
