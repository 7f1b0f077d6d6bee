// Stand-in for the formula engine's relation tool: a type its callers hand in.
package com.fr.stable.script;

public interface ExTool {

    void setCreateRelation(boolean createRelation);
}
