// Stand-in for the DrameLor loyalty-card service library's exception (see DrameLorService).
package nicecardservice;

public class DrameLorException extends Exception {

    public DrameLorException(String message) {
        super(message);
    }
}
