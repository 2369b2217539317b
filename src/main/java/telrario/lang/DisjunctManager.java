/*
 * Holds a table of disjuncts for one method, indexed by disjunct number, with each entry holding a
 * value string and its chain and branch numbers, plus fixed sizes given at construction. Callers
 * fill the table with add, one call per index and in any order. The query methods first assert
 * that the table is complete, then read entries. getSimilarDisjuncts matches a pattern with '*'
 * wildcards against every stored value string. All assertions go through
 * TestSystemInternalError.bugAssert with the package, class and method names given at
 * construction.
 */
package telrario.lang;

import java.util.Vector;

public class DisjunctManager {
  
  /**
   * The formula number array is stored as given, so later changes to the caller's array show
   * through getFormulaNum.
   */
  public DisjunctManager(String p_package_name, 
                         String p_class_name, 
                         String p_method_name,
                         int[]  p_formulas_nums,
                         boolean  p_method_is_static,
                         int    p_table_size,
                         int    p_dp_chains_size,
                         int    p_mark_chains_size,
                         int    p_branches_size
                        ) {
    package_name = p_package_name;
    class_name = p_class_name;
    method_name = p_method_name;
    formulas_nums = p_formulas_nums;
    method_is_static = p_method_is_static;
    table_size = p_table_size;
    dp_chains_size = p_dp_chains_size;
    mark_chains_size = p_mark_chains_size;
    branches_size = p_branches_size;
  }

  public int sizeFormulasNums() {
    return formulas_nums.length;
  }

  public int getFormulaNum(int i) {
    return formulas_nums[i];
  }

  public boolean isStaticMethod() {
    return method_is_static;
  }

  public int getTableSize() {
    return table_size;
  }

  public int getDPChainsSize() {
    return dp_chains_size;
  }

  public int getMarkChainsSize() {
    return mark_chains_size;
  }

  public int getBranchesSize() {
    return branches_size;
  }

  /**
   * Each disjunct number may be added once, and the table grows to fit, leaving null gaps below
   * it. For example, adding 3 first to an empty table sets its size to 4, leaves slots 0 to 2 null
   * and makes added 1.
   */
  public void add(int disjunct_num,
                  String values,
                  int dp_chain_num, 
                  int mark_chain_num, 
                  int branch_num
                 ) {
    bugAssert(disjunct_num >= 0, "Unexpected negative disjunct_num");
    // An index counts as a repeat only when it already lies inside the table and its slot is
    // non-null.
    bugAssert(disjunct_num >= info.size() || info.elementAt(disjunct_num) == null,
              "Unexpected repeated call with disjunct_num = "+disjunct_num
             );
    if (disjunct_num >= info.size()) {
      info.setSize(disjunct_num + 1);
    }
    info.setElementAt(new DisjunctInfo(values, dp_chain_num, mark_chain_num, branch_num),
                      disjunct_num
                     );
    // added counts successful adds, so it equals the table length only when no null slot remains.
    added++;
  }


  /**
   * Returns, in ascending order, the indices whose stored value matches the pattern, or an empty
   * array if none do. For example, stored "01", "11" and "10" with pattern "*1" give [0, 1]. The
   * pattern must be as long as each stored value.
   */
  public int[] getSimilarDisjuncts(String values) {
    checkNulls();
    Vector v = new Vector();
    for(int i=0; i<info.size(); i++) {
      if (((DisjunctInfo)info.elementAt(i)).isSimilarTo(values)) {
        v.addElement(new Integer(i));
      }
    }
    int[] res = new int[v.size()];
    for (int i=0; i<v.size(); i++) {
      res[i] = ((Integer)v.elementAt(i)).intValue();
    }
    return res;
  }

  public int getDPChainNum(int disjunct_num) {
    checkNulls();
    return ((DisjunctInfo)info.elementAt(disjunct_num)).getDPsNum();
  }

  public int getMarkChainNum(int disjunct_num) {
    checkNulls();
    return ((DisjunctInfo)info.elementAt(disjunct_num)).getMarksNum();
  }

  public int getBranchNum(int disjunct_num) {
    checkNulls();
    return ((DisjunctInfo)info.elementAt(disjunct_num)).getBranchNum();
  }

  /**
   * The table length is the highest index plus one, so with one add per index, equal counts mean
   * no slot is null and the casts and isSimilarTo calls that follow are safe from null entries.
   */
  private void checkNulls() {
    bugAssert(added == info.size(),
              "Unexpected request to non-complete manager");
  }


  private class DisjunctInfo {
    private String values;
    private int dp_chain_num;
    private int mark_chain_num;
    private int branch_num;

    public DisjunctInfo(String p_values, 
                        int    p_dp_chain_num, 
                        int    p_mark_chain_num, 
                        int    p_branch_num
                       ) {
      values = p_values;
      dp_chain_num = p_dp_chain_num;
      mark_chain_num = p_mark_chain_num;
      branch_num = p_branch_num;
    }

    // '*' in the pretender matches any character
    public boolean isSimilarTo(String pretender) {
      int len = values.length();  
      bugAssert(len == pretender.length(),
                "Unexpected length of pretender"
               );
      for (int i=0; i<len; i++) {
        char v_i = pretender.charAt(i);
        if ( v_i != '*' && v_i != values.charAt(i) ) {
          return false;
        }
      }
      return true;
    }

    public int getDPsNum() {
      return dp_chain_num;
    }

    public int getMarksNum() {
      return mark_chain_num;
    }

    public int getBranchNum() {
      return branch_num;
    }

  } // class DisjunctInfo

  /**
   * DisjunctInfo entries indexed by disjunct number; the vector may hold nulls until every index
   * has been added.
   */
  private Vector info = new Vector();
  private int added = 0;
  private String package_name;
  private String class_name;
  private String method_name;
  private int[] formulas_nums;
  private boolean method_is_static;
  private int table_size;
  private int dp_chains_size;
  private int mark_chains_size;
  private int branches_size;
  
  private void bugAssert(boolean cond, String msg) {
    TestSystemInternalError.bugAssert(cond, package_name, class_name, method_name, msg);
  }
} // class DisjunctManager
