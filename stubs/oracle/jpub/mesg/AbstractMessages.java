// A stand-in for the generator, not the real thing.
package oracle.jpub.mesg;

/** Where the generator reports its failures and errors. */
public interface AbstractMessages {
  void handleException(Exception ex);

  void printError(String error);
}
