/*
 * Wraps another SSLSocketFactory and limits each socket it returns to the TLSv1.2 protocol. Each
 * createSocket overload forwards its arguments to the delegate and passes the result through
 * makeSocketSafe, while cipher suite queries go straight to the delegate. The no-argument
 * constructor wraps the default factory used by HttpsURLConnection.
 */
package app.zenvivel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class ViaCustomSocketFactory extends SSLSocketFactory {

  private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

  private final SSLSocketFactory delegate;

  public ViaCustomSocketFactory() {
    this.delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
  }

  public ViaCustomSocketFactory(SSLSocketFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  private Socket makeSocketSafe(Socket socket) {
    // Sockets that are not SSL sockets are returned unchanged; setEnabledProtocols replaces the
    // whole enabled list, so a server offering no TLSv1.2 fails the handshake.
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
    }
    return socket;
  }

  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    // This overload layers TLS over an already connected socket s, and autoClose decides whether
    // closing the TLS socket also closes s.
    return makeSocketSafe(delegate.createSocket(s, host, port, autoClose));
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return makeSocketSafe(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return makeSocketSafe(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return makeSocketSafe(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return makeSocketSafe(delegate.createSocket(address, port, localAddress, localPort));
  }
}
