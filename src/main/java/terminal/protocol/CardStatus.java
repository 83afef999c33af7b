/*
 * Holds flags describing the card state reported by the reader. The constants give byte positions
 * in a response: the two command status bytes at 6 and 7 and the card status byte at 8.
 */
package terminal.protocol;

public final class CardStatus {

    public static final int COMMAND_STATUS_BYTE_ONE_POSITION = 6;
    public static final int COMMAND_STATUS_BYTE_TWO_POSITION = 7;
    public static final int CARD_STATUS_BYTE_ONE_POSITION = 8;
    public boolean cardMute;
    public boolean chipCardAvailable;
    public boolean chipSource;
    public boolean magneticStripeSource;
    public boolean responseStatusOk;

    public CardStatus() {
    }

    /**
     * Track flags always print as false and the masks as the fixed numbers 1, 4, 8, 16, 64 and
     * 128; none of them are fields of this class.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CardStatus{");
        sb.append("mResponseStatusOk=");
        sb.append(this.responseStatusOk);
        sb.append(", mChipCardAvailable=");
        sb.append(this.chipCardAvailable);
        sb.append(", mMagneticStripeSource=");
        sb.append(this.magneticStripeSource);
        sb.append(", mChipSource=");
        sb.append(this.chipSource);
        sb.append(", mTrack1Available=");
        sb.append(false);
        sb.append(", mTrack2Available=");
        sb.append(false);
        sb.append(", mTrack3Available=");
        sb.append(false);
        sb.append(", mCardMute=");
        sb.append(this.cardMute);
        sb.append(", mCardAvailableMask=");
        sb.append(1);
        sb.append(", mTrack3AvailableMask=");
        sb.append(4);
        sb.append(", mTrack2AvailableMask=");
        sb.append(8);
        sb.append(", mTrack1AvailableMask=");
        sb.append(16);
        sb.append(", mChipSourceMask=");
        sb.append(64);
        sb.append(", mMagneticStripeSourceMask=");
        sb.append(128);
        sb.append('}');
        return sb.toString();
    }
}
