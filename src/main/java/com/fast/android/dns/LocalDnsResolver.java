package com.fast.android.dns;

import com.obratix.android.api.TimeUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The project's DnsResolver: looks the host name up through the system (InetAddress) and times a
 * TCP connect to the first address on the domain's port. The network state is not used.
 */
class LocalDnsResolver implements DnsResolver {
	/**
	 * Connect timeout (ms); a host that does not answer within it counts as unreachable.
	 */
	private static final int CONNECT_TIMEOUT = 2000;

	/**
	 * Latency of an unreachable host, so that it sorts last.
	 */
	private static final long UNREACHABLE = 999999999L;

	/**
	 * One record for the first address, its latency the connect time in ms; throws when the
	 * name cannot be resolved.
	 */
	@Override
	public DnsRecord[] resolve(Domain domain, NetworkInfo networkInfo) throws IOException {
		InetAddress address = InetAddress.getByName(domain.domain);
		DnsRecord record = new DnsRecord(address.getHostAddress(), 0, 0, TimeUtils.currentTimeMillis() / 1000L);
		Socket socket = new Socket();
		try {
			long start = System.nanoTime();
			socket.connect(new InetSocketAddress(address, domain.port), CONNECT_TIMEOUT);
			record.latency = (System.nanoTime() - start) / 1000000L;
		} catch (IOException e) {
			record.latency = UNREACHABLE;
		} finally {
			socket.close();
		}
		return new DnsRecord[] {record};
	}
}
