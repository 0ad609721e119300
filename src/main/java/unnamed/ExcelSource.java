package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xquery.XQSequence;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Reads the first sheet of an .xlsx workbook: the first row is the header, each further row a
 * record. Cells are read as the text they show; a date cell as yyyy-mm-dd.
 */
public class ExcelSource extends DataSource {
  
  public void setSequence(XQSequence seq) throws Throwable {
    DataFormatter formatter = new DataFormatter();
    try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(read(seq)))) {
      boolean header = true;
      for (Row row : workbook.getSheetAt(0)) {
        List<String> values = new ArrayList<String>();
        // getLastCellNum is one past the last cell, or -1 for a row with no cells, which then
        // yields an empty record. Missing cells in between become "".
        for (int i = 0; i < row.getLastCellNum(); i++) {
          Cell cell = row.getCell(i);
          // Date cells are written as ISO dates, not in their display format such as dd/mm/yyyy,
          // because the insert parses yyyy-mm-dd. Any time part is dropped.
          if (cell != null && cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
            values.add(cell.getLocalDateTimeCellValue().toLocalDate().toString());
          } else {
            values.add(formatter.formatCellValue(cell));
          }
        }
        if (header) {
          setHeader(values);
          header = false;
        } else {
          addRow(values);
        }
      }
    }
  }
}
