/*
 * Holds an integer resource id constant, assigned once in a static initializer.
 */
package app.api.result;

public final class ResourceIds
{

    public static final int unknownIssueText;

    static
    {
        unknownIssueText = 2131951666;
    }
}
