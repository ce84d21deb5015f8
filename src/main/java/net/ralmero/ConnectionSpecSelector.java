/*
 * Walks a list of j in order from nextIndex and picks the first element whose a(socket) returns
 * true. It then narrows the socket's enabled cipher suites and protocols to that element's c and d
 * arrays. nextIndex moves past the pick so a later call resumes after it, and matched records
 * whether a later element would also accept the socket. Instances built from a Y_2 instead forward
 * log calls with the three state fields, so the constructor decides which methods apply.
 */
package net.ralmero;

import com.google.android.gms.measurement.internal.Y_2;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

import tortemex.okhttp3.f_2;
import tortemex.okhttp3.g_2;
import tortemex.okhttp3.i_2;
import tortemex.okhttp3.j;

import httputil.Util;

public final class ConnectionSpecSelector {
   /**
    * Either the List given to the first constructor or the Y_2 given to the second; selectSpec
    * casts it to List and the log methods cast it to Y_2.
    */
   public final Object delegate;
   public int nextIndex;
   public boolean matched;
   public boolean isFallback;

   public ConnectionSpecSelector(List<j> specs) {
      super();
      this.nextIndex = 0;
      this.delegate = specs;
   }

   public ConnectionSpecSelector(Y_2 logger, int index, boolean matched, boolean isFallback) {
      super();

      Objects.requireNonNull(logger);
      this.delegate = logger;
      this.nextIndex = index;
      this.matched = matched;
      this.isFallback = isFallback;
   }

   public j selectSpec(SSLSocket socket) throws UnknownServiceException {
      byte found = 0;
      j selected = null;
      int index = this.nextIndex;
      List specs = (List)this.delegate;

      // Example: with three elements, nextIndex 0, and only element 1 accepting, this picks
      // element 1 and sets nextIndex to 2.
      for(int size = specs.size(); index < size; ++index) {
         j spec = (j)specs.get(index);
         if(spec.a(socket)) {
            this.nextIndex = index + 1;
            selected = spec;
            break;
         }
      }

      if (selected != null) {
          found = 1;
      }

      // Also reached when nextIndex already equals the list size, and nextIndex is left unchanged,
      // so repeated calls keep throwing.
      if(found == 0) {
          throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + specs + ", supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
      } else {
         boolean anotherCompatible = false;
         // Scans the rest for another accepting element, so matched tells the caller whether a
         // further call could succeed.
         for(index = this.nextIndex; index < specs.size(); ++index) {
            if(((j)specs.get(index)).a(socket)) {
               anotherCompatible = true;
               break;
            }
         }
         this.matched = anotherCompatible;

         boolean fallback = this.isFallback;
         String[] specCipherSuites = selected.c;
         String[] cipherSuites;
         // A null c keeps every suite the socket already enables; otherwise Util.intersect
         // combines the enabled suites with c using g_2.b, and protocols below follow the same
         // rule with d and Util.PROTOCOL_ORDER.
         if (specCipherSuites != null) {
            cipherSuites = Util.intersect(g_2.b, socket.getEnabledCipherSuites(), specCipherSuites);
         } else {
            cipherSuites = socket.getEnabledCipherSuites();
         }
         String[] specTlsVersions = selected.d;
         String[] tlsVersions = specTlsVersions != null ? Util.intersect(Util.PROTOCOL_ORDER, socket.getEnabledProtocols(), specTlsVersions) : socket.getEnabledProtocols();
         String[] supportedCipherSuites = socket.getSupportedCipherSuites();
         f_2 nameOrder = g_2.b;
         int length = supportedCipherSuites.length;
         int fallbackIndex = 0;
         // Linear search of the supported suites for one that g_2.b compares equal to
         // TLS_FALLBACK_SCSV, leaving fallbackIndex at -1 if none does.
         while (true) {
            if (fallbackIndex >= length) {
               fallbackIndex = -1;
               break;
            }
            if (nameOrder.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
               break;
            }
            fallbackIndex++;
         }
         // On a fallback attempt, also offer the fallback signaling cipher suite.
         if (fallback && fallbackIndex != -1) {
            String fallbackSuite = supportedCipherSuites[fallbackIndex];
            int count = cipherSuites.length;
            // Copies into an array one longer so the fallback suite goes last; five suites become
            // six.
            String[] extended = new String[1 + count];
            System.arraycopy(cipherSuites, 0, extended, 0, cipherSuites.length);
            extended[count] = fallbackSuite;
            cipherSuites = extended;
         }
         // The socket settings come from a new j built through i_2 with the narrowed arrays, each
         // applied only if non-null; the method still returns the list element, not this new one.
         i_2 builder = new i_2(selected);
         builder.a(cipherSuites);
         builder.b(tlsVersions);
         j applied = new j(builder);
         String[] appliedTlsVersions = applied.d;
         if (appliedTlsVersions != null) {
            socket.setEnabledProtocols(appliedTlsVersions);
         }
         String[] appliedCipherSuites = applied.c;
         if (appliedCipherSuites != null) {
            socket.setEnabledCipherSuites(appliedCipherSuites);
         }
         return selected;
      }
   }

   /**
    * Each log method passes nextIndex, matched and isFallback to Y_2.E with the message and up to
    * three arguments, filling the rest with null; logMessageWithTwoArgs takes its message last.
    */
   public void logMessage(String message) {
      ((Y_2)this.delegate).E(this.nextIndex, this.matched, this.isFallback, message, null, null, null);
   }

   public void logMessageWithArg(String message, Object arg) {
      ((Y_2)this.delegate).E(this.nextIndex, this.matched, this.isFallback, message, arg, null, null);
   }

   public void logMessageWithTwoArgs(Object arg, Object arg2, String message) {
      ((Y_2)this.delegate).E(this.nextIndex, this.matched, this.isFallback, message, arg, arg2, null);
   }

   public void logMessageWithThreeArgs(String message, Object arg, Object arg2, Object arg3) {
      ((Y_2)this.delegate).E(this.nextIndex, this.matched, this.isFallback, message, arg, arg2, arg3);
   }
}
