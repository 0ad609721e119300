package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xquery.XQSequence;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads an XML document: each child element of the root is a row, whose child elements name the
 * columns and hold the values. The first row's element names are the header.
 */
public class XmlSource extends DataSource {
  
  public void setSequence(XQSequence seq) throws Throwable {
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(read(seq))).getDocumentElement();
    // The first row's element names fix the columns. Later rows lose extra elements, and missing
    // ones become "".
    List<String> header = null;
    // A root with no child elements sets no header and adds no rows.
    for (Element row : children(root)) {
      Map<String, String> cells = new LinkedHashMap<String, String>();
      for (Element cell : children(row)) {
        // A repeated tag in one row keeps its last value. getTextContent joins all text nested
        // inside the element.
        cells.put(cell.getTagName(), cell.getTextContent());
      }
      if (header == null) {
        header = new ArrayList<String>(cells.keySet());
        setHeader(header);
      }
      List<String> values = new ArrayList<String>();
      for (String name : header) {
        values.add(cells.getOrDefault(name, ""));
      }
      addRow(values);
    }
  }
  
  private static List<Element> children(Element parent) {
    List<Element> elements = new ArrayList<Element>();
    // Only element children count; whitespace text and comments between rows are skipped.
    for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element) {
        elements.add((Element) node);
      }
    }
    return elements;
  }
}
