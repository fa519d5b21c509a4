// Stand-in for the SDK type that app.proxy.ReflectiveInvocationHandler proxies (the SDK is not served):
// the handler only names the type and its class loader, so it has no members.
package target;

public class ProxyTarget {
}
