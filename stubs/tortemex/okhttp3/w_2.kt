// Stand-in for an obfuscated HTTP-client type: a route to a server (address, proxy, socket address).
package tortemex.okhttp3

interface w_2
