/*
 * TicketFailureFragmentBase casts its generated component to this type to inject
 * TicketFailureFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface TicketFailureFragmentComponent {
  void inject(TicketFailureFragment ticketFailureFragment);
}
