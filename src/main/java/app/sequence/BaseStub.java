/*
 * Empty root class of the chain that MidStub, LowStub and BottomStub extend.
 */
package app.sequence;

public class BaseStub {
}
