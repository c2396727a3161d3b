/*
 * Empty class at the bottom of the chain, adding nothing to LowStub.
 */
package app.sequence;

public class BottomStub extends LowStub {
}
