// Stand-in for the ad SDK's initialization status (the real SDK is not available here).
package d6;

/** The stand-in has no mediation adapters, so the status carries nothing beyond being reported. */
public final class a_2 {
}
