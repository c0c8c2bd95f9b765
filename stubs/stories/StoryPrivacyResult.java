// Stand-in for the host app's StoryPrivacyResult: only the members this project calls.
package stories;

public class StoryPrivacyResult {
}
