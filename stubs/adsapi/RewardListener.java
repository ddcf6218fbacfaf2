package adsapi;

import actions.ActionState;

/** Stand-in: Google Mobile Ads reward listener; no ad shows, so no reward is earned. */
public interface RewardListener extends ActionState {
}
