// Stand-in for the Cashmatic cash drawer's client state (a device; not rebuilt): the state the
// client last saw. The stand-in client never reaches the device, so it stays in the plain idle state.
package drawerstate;

public class DrawerState {
}
