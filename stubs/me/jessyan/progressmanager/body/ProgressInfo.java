// Stand-in for ProgressManager (not served by Maven Central): only the members this app calls.
package me.jessyan.progressmanager.body;

/** Progress of one upload or download; the app only passes it to its listeners. */
public class ProgressInfo {
}
