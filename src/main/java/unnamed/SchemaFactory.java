package unnamed;

/**
 * Picks the schema variant by number: 1 float prices and integer shares, 2 float shares, 3
 * decimal(10,2), 4 money and DateTime.
 */
public class SchemaFactory {
  
  public static SchemaBase getSchema(int number) {
    // Number 1 gives SchemaCreator. Other numbers throw with the number in the message, which
    // callers' errors show.
    switch (number) {
      case 1:
        return new SchemaCreator();
      case 2:
        return new FloatSchema2();
      case 3:
        return new DecimalSchema();
      case 4:
        return new MoneySchema();
      default:
        throw new IllegalArgumentException("No schema numbered " + number + "; use 1 to 4.");
    }
  }
}
