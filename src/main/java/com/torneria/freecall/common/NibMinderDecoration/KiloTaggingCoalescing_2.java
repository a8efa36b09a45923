/*
 * Supplies one fixed text value through a single no-argument method. The class has no fields and
 * keeps no state, so every instance returns the same content and calls may come in any order or
 * from any thread. Construction needs no arguments, since only the implicit default constructor
 * exists. Nothing here reads, checks or interprets the text; any meaning it carries is left
 * entirely to the caller that consumes it.
 */
package com.torneria.freecall.common.NibMinderDecoration;

/**
 * 返回内置的编码字符串
 */
public class KiloTaggingCoalescing_2 {

    /**
     * The result is never null and never empty, and it does not depend on the instance or on any
     * earlier call. Because the returned expression is built only from string literals joined with
     * +, it is a constant expression under the Java language rules. Such a constant is interned,
     * so every call hands back the identical String object and does no concatenation work at run
     * time. Comparing two results with == therefore holds, though callers should still use equals
     * for content checks.
     */
    public String KiloTaggingCoalescing() {
        // Each piece of the literal ends in an explicit newline escape, so the returned text
        // contains line breaks between pieces and also one trailing newline after the final piece.
        // A consumer that splits, trims or parses the value must allow for those embedded line
        // breaks, or strip them first. The first piece, for example, holds 76 characters before
        // its newline. Editing any piece changes the whole returned value, and nothing in this
        // method checks that the result stays well formed. Every character therefore has to be
        // kept exactly as written when the text is changed.
        return "eyJwdXJjaGFzZV9zaG93X3dlYiI6ZmFsc2UsImNsb3VkX3VwZGF0ZV9kZWxheSI6MzYwMDAwMCwi\n" +
                "Y3JlZGl0X2NsZWFuIjoiNTB+MzAwIiwiY3JlZGl0X2ZlZWQiOiIxMDB+NzAwIiwiY3JlZGl0X2lu\n" +
                "dml0ZV9saW1pdCI6MCwiY3JlZGl0X3BsYXkiOiIxMH4yMDAiLCJmb3JjZV91cGRhdGVfZGVzYyI6\n" +
                "WyJUaGlzIHZlcnNpb24gd2lsbCBiZSBzdG9wcGVkIGJlZm9yZSBTZXB0ZW1iZXIuIiwiVGhlIHNl\n" +
                "Y29uZCBudW1iZXIgXHUwMDI2XHUwMDI2IG1lc3NhZ2UgZmVhdHVyZSBpcyBub3cgcHJvdmlkZWQg\n" +
                "aW4gVG91Y2hDYWxsLiBObyBzaW0gY2FyZCBuZWVkZWQuIEVuam95IGl0LiIsIk1vZGlmeSB0aGUg\n" +
                "VUkiXSwiZm9yY2VfdXBkYXRlIjoxMDAwMCwiZ2FtZV9saXN0X2VudHJhbmNlIjpudWxsLCJob3Rf\n" +
                "cmVnaW9ucyI6WyJVUyIsIkdCIiwiREUiLCJGUiIsIkNBIiwiQ0giLCJTRSIsIk5MIiwiRVMiLCJG\n" +
                "SSIsIkpQIiwiQVQiLCJBVSIsIlNHIiwiVFciLCJCRSIsIktSIiwiSUUiLCJJTCIsIkRLIiwiTk8i\n" +
                "LCJMVSIsIkhLIiwiQ1oiLCJaQSIsIkFFIiwiU0ciLCJNWSIsIkdSIiwiUlUiXSwicG9pbnRfdGFz\n" +
                "a19pbmZvIjpudWxsLCJzaXBzZXJ2ZXJzIjpbIjM0LjkzLjc0LjIyMCIsIjM1LjI0MC4xNzEuOSIs\n" +
                "IjM1LjIwMC4xNDEuMTU3IiwiMzUuMjAwLjE5My4xNDgiLCIzNC45My44Mi4xNjUiXSwic3Bpbl9j\n" +
                "cmVkaXRfY29uZiI6Wzk5OSwxMDAsLTk5OTksMTUwLDEwLDIwMCwwLDUwXSwic3VnZ2VzdF91cGRh\n" +
                "dGVfZGVzYyI6WyJNb2RpZnkgdGhlIGFwcGxpY2F0aW9uIFVJIiwiTW9kaWZ5IHRoZSBwcm9ncmFt\n" +
                "IHZ1bG5lcmFiaWxpdHkiXSwic3VnZ2VzdF91cGRhdGUiOjEwMDAwLCJhZF9jb25maWciOnsiYWRf\n" +
                "bWF4X2NhY2hlX2NvdW50IjozLCJhZF9zaG93X21pbl9kZWxheV90aW1lIjoxMDAwLCJjYWxsX2Fk\n" +
                "X2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjoyMDAwMDEsImxvYWRE\n" +
                "ZWxheVNlYyI6MCwibmFtZSI6ImNhbGxfYWRiX2kiLCJzaG93RGVsYXlNaW4iOjAuMCwidW5pdCI6\n" +
                "ImNhLWFwcC1wdWItMzM1NTA0MjcyNjQ2ODAwNS82NzAxNzAxNTczIiwid2VpZ2h0IjoxfSx7InBs\n" +
                "YXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjIwMDAwMSwibG9hZERlbGF5U2VjIjowLCJu\n" +
                "YW1lIjoiY2FsbF9hZGJfaV9kIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHVi\n" +
                "LTMzNTUwNDI3MjY0NjgwMDUvNzQ0NTk2MTEyNCIsIndlaWdodCI6Mn0seyJwbGF0Zm9ybV9jYWNo\n" +
                "ZV90eXBlIjoxMDAwMDEsImlkIjoyMDAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6ImNhbGxf\n" +
                "YWRiX2lfZCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1Yi0zMzU1MDQyNzI2\n" +
                "NDY4MDA1Lzc4MjMyMTE1NTAiLCJ3ZWlnaHQiOjN9XSwidmlkZW9fYWRfY2xvdWQiOlt7InBsYXRm\n" +
                "b3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjMwMDAwMSwibG9hZERlbGF5U2VjIjowLCJuYW1l\n" +
                "IjoiYWRtb2JfcmV3YXJkX3ZpZGVvIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAt\n" +
                "cHViLTMzNTUwNDI3MjY0NjgwMDUvMzQ5NDczMzQ3NyIsIndlaWdodCI6MX0seyJwbGF0Zm9ybV9j\n" +
                "YWNoZV90eXBlIjoxMDAwMDEsImlkIjozMDAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6ImFk\n" +
                "bW9iX3Jld2FyZF92aWRlb19tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHVi\n" +
                "LTMzNTUwNDI3MjY0NjgwMDUvNDYxNjI0MzQ1NyIsIndlaWdodCI6Mn1dLCJjcmVkaXRfYWRfY2xv\n" +
                "dWQiOlt7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjEwMDAwMSwibG9hZERlbGF5\n" +
                "U2VjIjowLCJuYW1lIjoiY3JlZGl0X2FkYl9pIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJj\n" +
                "YS1hcHAtcHViLTMzNTUwNDI3MjY0NjgwMDUvMjIwOTU3MTk2NCIsIndlaWdodCI6MX0seyJwbGF0\n" +
                "Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjoxMDAwMDEsImxvYWREZWxheVNlYyI6MCwibmFt\n" +
                "ZSI6ImNyZWRpdF9hZGJfaV9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHVi\n" +
                "LTMzNTUwNDI3MjY0NjgwMDUvMjAxODAwMDI3NCIsIndlaWdodCI6Mn0seyJwbGF0Zm9ybV9jYWNo\n" +
                "ZV90eXBlIjoxMDAwMDEsImlkIjoxMDAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6ImNyZWRp\n" +
                "dF9hZGJfaV9sIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTMzNTUwNDI3\n" +
                "MjY0NjgwMDUvMzQ1OTQ1MDEyMyIsIndlaWdodCI6M31dLCJlbmNvdXJhZ2VfYWRfY2xvdWQiOm51\n" +
                "bGwsImV4dHJhX25hdGl2ZV9hZF9jbG91ZCI6W3sicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAx\n" +
                "LCJpZCI6MTQwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJzcGVjX2FkYl9uX2giLCJzaG93\n" +
                "RGVsYXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItMzM1NTA0MjcyNjQ2ODAwNS8xODcwNzg2\n" +
                "ODgzIiwid2VpZ2h0IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjE0MDAw\n" +
                "MSwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoic3BlY19hZGJfbl9tIiwic2hvd0RlbGF5TWluIjow\n" +
                "LjAsInVuaXQiOiJjYS1hcHAtcHViLTMzNTUwNDI3MjY0NjgwMDUvNzAzMDk3MzU5MyIsIndlaWdo\n" +
                "dCI6Mn1dLCJzaG9ydF92aWRlb19hZF9jbG91ZCI6bnVsbCwiZ2FtZV9hZF9jbG91ZCI6bnVsbCwi\n" +
                "Z2FtZV92aWRlb19hZF9jbG91ZCI6bnVsbCwibmF0aXZlX2FkX2Nsb3VkIjpbeyJwbGF0Zm9ybV9j\n" +
                "YWNoZV90eXBlIjoxMDAwMDEsImlkIjo0MDAwMDIsImxvYWREZWxheVNlYyI6MCwibmFtZSI6Im5v\n" +
                "cl9hZGJfbl9oIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTMzNTUwNDI3\n" +
                "MjY0NjgwMDUvNzYyNTU1MDE3MiIsIndlaWdodCI6MX0seyJwbGF0Zm9ybV9jYWNoZV90eXBlIjox\n" +
                "MDAwMDEsImlkIjo0MDAwMDIsImxvYWREZWxheVNlYyI6MCwibmFtZSI6Im5vcl9hZGJfbl9tIiwi\n" +
                "c2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTMzNTUwNDI3MjY0NjgwMDUvMTk3\n" +
                "MDIxODYwMiIsIndlaWdodCI6Mn1dLCJzaG9ydF9hZF9pX2Nsb3VkIjpudWxsLCJzaG93X2ZiX2xv\n" +
                "YWRpbmdfdGltZSI6MzAwMCwic3BlY2lhbF92aWRlb19hZF9jbG91ZCI6W3sicGxhdGZvcm1fY2Fj\n" +
                "aGVfdHlwZSI6MTAwMDAxLCJpZCI6MTEwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJzcGVj\n" +
                "X3Jld2FyZF9hZGJfaCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1Yi0zMzU1\n" +
                "MDQyNzI2NDY4MDA1Lzg2Mjc3NjY5MjkiLCJ3ZWlnaHQiOjF9LHsicGxhdGZvcm1fY2FjaGVfdHlw\n" +
                "ZSI6MTAwMDAxLCJpZCI6MTEwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJzcGVjX3Jld2Fy\n" +
                "ZF9hZGJfbSIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1Yi0zMzU1MDQyNzI2\n" +
                "NDY4MDA1LzYwMDE2MDM1ODIiLCJ3ZWlnaHQiOjJ9LHsicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAw\n" +
                "MDAxLCJpZCI6MTEwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJzcGVjX3Jld2FyZF9hZGJf\n" +
                "bCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1Yi0zMzU1MDQyNzI2NDY4MDA1\n" +
                "Lzc3ODIxMzc4NTMiLCJ3ZWlnaHQiOjN9XSwic3Bpbl9hZF9jbG91ZCI6bnVsbCwic3Bpbl92aWRl\n" +
                "b19hZF9jbG91ZCI6bnVsbCwic3BsYXNoX2FkX2Nsb3VkIjpbXSwidmlkZW9fbWF4X2NhY2hlX2Nv\n" +
                "dW50IjoyLCJ5b2FkeF9zaG93X2NvbmZpZyI6W10sImFwcF9wdXNoX2NvbmZpZyI6W10sInlvYWR4\n" +
                "X3B1c2hfYWRfY2xvdWQiOm51bGx9LCJsaW5rX3VybCI6Imh0dHBzOi8vcGxheS5nb29nbGUuY29t\n" +
                "L3N0b3JlL2FwcHMvZGV0YWlscz9pZFx1MDAzZGNvbS5hYnRhbGsuZnJlZWNhbGwiLCJ1cGRhdGVf\n" +
                "dGl0bGUiOiJJbXBvcnRhbnQgdXBkYXRlISJ9\n";
    }
}
