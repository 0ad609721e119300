package unnamed;

import java.util.Enumeration;

import javax.xml.xquery.XQSequence;

/**
 * The concrete readers returned by ReaderFactory extend this class. It adds an XQuery sequence, a
 * name, a target table index and a list of columns to DataReadable.
 */
public abstract class DataSource implements DataReadable{

	/**
	 * Supplies the XQSequence that records are read from. May throw while consuming it.
	 */
	public abstract void setSequence(XQSequence seq) throws Throwable;

	public abstract XQSequence getSequence();

	public abstract boolean hasNext();

	public abstract Entity getRecord();

	public abstract int getCount();

	public abstract String getName();

	public abstract int getTableIndex();

	public abstract Enumeration getColumns();

}
