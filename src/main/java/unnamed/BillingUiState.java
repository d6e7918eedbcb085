/*
 * Immutable billing snapshot that decides which MirrorFeature values are usable. isActive treats
 * either a purchase or a website activation as active, and isFeatureEnabled builds on it:
 * MIRRORING is on in every state, while PARALLEL needs an active state or a positive
 * trialDaysLeft. equals, hashCode and toString all cover the same four fields, though toString
 * labels the value ProState.
 */
package unnamed;

import com.fentedor.plain.enums.MirrorFeature;

public final class BillingUiState {
    public final long activatedAtMs;
    public final boolean purchased;
    public final int trialDaysLeft;
    public final boolean websiteActivated;

    public BillingUiState(boolean purchased, long activatedAtMs, int trialDaysLeft, boolean websiteActivated) {
        this.purchased = purchased;
        this.activatedAtMs = activatedAtMs;
        this.trialDaysLeft = trialDaysLeft;
        this.websiteActivated = websiteActivated;
    }

    /**
     * False only when both purchased and websiteActivated are false; activatedAtMs and
     * trialDaysLeft play no part here.
     */
    public final boolean isActive() {
        if (!this.purchased && !this.websiteActivated) {
            return false;
        }
        return true;
    }

    public final boolean isFeatureEnabled(MirrorFeature mirrorFeature) {
        // Makes a null feature throw NullPointerException before the switch is reached.
        mirrorFeature.getClass();
        switch (mirrorFeature) {
            case MIRRORING:
                return true;
            case PARALLEL:
                if (!isActive()) {
                    // Trial fallback: with neither flag set, trialDaysLeft 3 gives true, while 0
                    // or -1 gives false.
                    return this.trialDaysLeft > 0;
                }
                return true;
            default:
                Errors.unreachable();
                return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingUiState)) {
            return false;
        }
        BillingUiState billingUiState = (BillingUiState) obj;
        if (this.purchased != billingUiState.purchased) {
            return false;
        }
        if (this.activatedAtMs != billingUiState.activatedAtMs) {
            return false;
        }
        if (this.trialDaysLeft != billingUiState.trialDaysLeft) {
            return false;
        }
        return this.websiteActivated == billingUiState.websiteActivated;
    }

    @Override
    public final int hashCode() {
        // Mixes exactly the fields equals compares, seeded with purchased times 31, so states that
        // compare equal hash alike.
        return Boolean.hashCode(this.websiteActivated) + IntUtils.combineInt(this.trialDaysLeft, StringOpsKt.combineLong(this.activatedAtMs, Boolean.hashCode(this.purchased) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ProState(purchased=" + this.purchased + ", activatedAtMs=" + this.activatedAtMs + ", trialDaysLeft=" + this.trialDaysLeft + ", websiteActivated=" + this.websiteActivated + ")";
    }
}
