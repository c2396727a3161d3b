/*
 * Empty subclass of MidStub, extended in turn by BottomStub, declaring no members.
 */
package app.sequence;

public class LowStub extends MidStub {
}
