// Stand-in for the server's request repository: a type its callers hand in.
package com.fr.stable.web;

public interface Repository {
}
