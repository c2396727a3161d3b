/*
 * Empty subclass of BaseStub that LowStub extends, declaring no members.
 */
package app.sequence;

public class MidStub extends BaseStub {
}
