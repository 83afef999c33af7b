// Stand-in for the DrameLor loyalty-card ("nice card") service library, which no registry serves.
// It is an outside service: nothing on this machine answers it, so every request fails with
// DrameLorException.
package nicecardservice;

public final class DrameLorService {

    private static DrameLorService instance;

    private DrameLorService() {
    }

    public static synchronized DrameLorService getInstance() throws DrameLorException {
        if (instance == null) {
            instance = new DrameLorService();
        }
        return instance;
    }

    public static Object fetchRewards() throws DrameLorException {
        throw new DrameLorException("DrameLor service not reachable");
    }
}
